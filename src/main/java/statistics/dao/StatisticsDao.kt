/*
 * Room DAO over the t_statistics table that inserts, updates, deletes by id, and reads or counts
 * rows whose status is 1. Unlike the reads, deleteFirst ignores status and removes the lowest id
 * whatever its status; on an empty table its subquery yields null, so nothing is deleted.
 */
package statistics.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {
    /**
     * Returns the row id SQLite assigns to the new row.
     */
    @Insert
    suspend fun insert(entity: StatisticsEntity): Long

    /** 查询 status = 1 的记录，最多 count 条 */
    @Query("select * from t_statistics where status = 1 limit :count")
    suspend fun queryLimited(count: Int): List<StatisticsEntity>

    @Query("select count(*) from t_statistics where status = 1")
    suspend fun countActive(): Int

    /** 删除 id 最小的一条记录 */
    @Query("delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)")
    suspend fun deleteFirst()

    /** 按名称查询 status = 1 的记录 */
    @Query("select * from t_statistics where status = 1 and name = :name")
    suspend fun queryByName(name: String): List<StatisticsEntity>

    @Update
    suspend fun updateAll(list: List<StatisticsEntity>)

    /**
     * An id that matches no row is not an error; nothing is deleted.
     */
    @Query("delete from t_statistics where id = :id")
    suspend fun delete(id: Long)
}
