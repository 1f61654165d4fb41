/*
 * Implements StatisticsDao over a StatisticsDatabase_Impl by running each call through
 * CoroutinesRoom.execute. Writes pass true so they run inside a transaction, while the three reads
 * pass false together with a cancellation signal, so cancelling the coroutine can stop the query.
 * Insert and delete do their work inline; updateAll, deleteFirst and the reading of query results
 * are handed to separate Callable classes that receive this instance. Adapters and prepared
 * statements are built once in init and then shared by all calls.
 */
package statistics.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.StatisticsDatabase_Impl
import com.welsalia.statistics.db.entity.StatisticsEntity
import java.util.concurrent.Callable

/**
 * Silences unchecked-cast and deprecation warnings across the whole class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StatisticsDaoImpl(
    database: StatisticsDatabase_Impl
) : StatisticsDao {
    /**
     * Database that each call executes against; insert and delete open and close their
     * transactions on it directly.
     */
    public val __db: StatisticsDatabase_Impl

    /**
     * Binds an entity and inserts it, giving back the new row id.
     */
    public val _insertionAdapterOfStatisticsEntity: StatisticsInsertionAdapter

    public val _updateAdapterOfStatisticsEntity: StatisticsUpdateAdapter

    /**
     * Shared statement lent out by acquire and taken back by release; delete binds it per call.
     */
    public val __preparedStmtOfDelete: DeleteByIdStatement

    public val __preparedStmtOfDeleteFirst: DeleteFirstStatement
    /**
     * Every helper is built from the same database, and because the properties are val, each is
     * assigned exactly once here.
     */
    init {
        this.__db = database
        this._insertionAdapterOfStatisticsEntity = StatisticsInsertionAdapter(database)
        this._updateAdapterOfStatisticsEntity = StatisticsUpdateAdapter(database)
        // created together with the other adapters but not kept
        StatisticsDeletionAdapter(database)
        this.__preparedStmtOfDelete = DeleteByIdStatement(database)
        this.__preparedStmtOfDeleteFirst = DeleteFirstStatement(database)
    }

    public override suspend fun insert(entity: StatisticsEntity): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = _insertionAdapterOfStatisticsEntity.insertAndReturnId(entity)
                // If insertAndReturnId throws, this line is skipped, so endTransaction in finally
                // rolls the insert back and nothing is returned.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Hands the list and this DAO to UpdateAllCallable, which runs inside a transaction.
     */
    public override suspend fun updateAll(list: List<StatisticsEntity>) {
        CoroutinesRoom.execute(__db, true, UpdateAllCallable(this, list))
    }

    public override suspend fun delete(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
            var _argIndex: Int = 1
            // SQLite bind indexes start at 1, so the single id placeholder is index 1.
            _stmt.bindLong(_argIndex, id)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                // Release runs after endTransaction and even when the delete throws, so a later
                // acquire can lend the statement out again.
                __preparedStmtOfDelete.release(_stmt)
            }
        }
    })

    /**
     * Runs DeleteFirstCallable, given this DAO, inside a transaction.
     */
    public override suspend fun deleteFirst() {
        CoroutinesRoom.execute(__db, true, DeleteFirstCallable(this))
    }

    /**
     * For example, count 5 is bound as the long 5 to the LIMIT placeholder, returning at most five
     * status-1 rows; SQLite treats a negative limit as no limit.
     */
    public override suspend fun queryLimited(count: Int): List<StatisticsEntity> {
        val _sql: String = "select * from t_statistics where status = 1 limit ?"
        // The second argument is the number of ? placeholders, here one.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, count.toLong())
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryLimitedCallable(this, _statement))
    }

    public override suspend fun queryByName(name: String): List<StatisticsEntity> {
        val _sql: String = "select * from t_statistics where status = 1 and name = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The name is matched by SQL equality, so only exact matches among status-1 rows come
        // back.
        _statement.bindString(_argIndex, name)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, QueryByNameCallable(this, _statement))
    }

    public override suspend fun countActive(): Int {
        val _sql: String = "select count(*) from t_statistics where status = 1"
        // Acquired with 0 arguments because this SQL has no placeholders; CountActiveCallable
        // reads the single count.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, CountActiveCallable(this, _statement))
    }
}
