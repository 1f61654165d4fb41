/*
 * Fills the recommendation feed from a raw JSON resource bundled with the app. The JSON is parsed
 * into Novel objects with Moshi and shuffled. The first three go to the update list and the next
 * three to the hot list. LiveData observers tied to the view push each list into its own adapter.
 * A tap on an item in either list opens DetailFragment for that novel.
 */
package com.mellavel.wukongfreenovel.module.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.mellavel.wukongfreenovel.R
import io.legado.app.data.bean.Novel
import com.mellavel.wukongfreenovel.databinding.FragmentHomeBinding
import com.mellavel.wukongfreenovel.module.base.MYBaseFragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.InputStreamReader
import org.json.JSONArray
import org.koin.android.viewmodel.ext.android.viewModel

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val viewModel by viewModel<HomeViewModel>()

    override fun getMViewModel(): HomeViewModel = viewModel

    private val updateAdapter by lazy { HomeNovelAdapter() }
    private val hotAdapter by lazy { HomeNovelAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.onclickListener = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        // Reads the whole resource as text. JSONArray throws JSONException unless the top level is
        // an array, and its toString() turns the array back into text for Moshi.
        val jsonArray = JSONArray(InputStreamReader(mViewModel.app.resources.openRawResource(R.raw.recommend)).use { it.readText() })
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        // The reflection-based Kotlin factory lets Moshi build Novel objects from the List<Novel>
        // type without generated adapters.
        val type = Types.newParameterizedType(List::class.java, Novel::class.java)
        val jsonAdapter: JsonAdapter<List<Novel>> = moshi.adapter<List<Novel>>(type).lenient()

        // The first three shuffled novels go to the update list, the next three to the hot list
        jsonAdapter.fromJson(jsonArray.toString())?.shuffled()?.apply {
            // The lists need at least six novels. With five, subList(3, 6) throws
            // IndexOutOfBoundsException. Each onActivityCreated shuffles again, so the lists
            // change whenever the view is created again.
            mViewModel.updateList.value = subList(0, 3)
            mViewModel.hotList.value = subList(3, 6)
        }

        mViewBinding.rvUpdate.adapter = updateAdapter
        mViewBinding.rvHot.adapter = hotAdapter

        updateAdapter.setOnItemClickListener(UpdateItemClickListener(this))
        hotAdapter.setOnItemClickListener(HotItemClickListener(this))

        // Values set before observing are not lost, because LiveData sends the latest value once
        // the owner is active. Using viewLifecycleOwner removes the observers when the view is
        // destroyed.
        mViewModel.updateList.observe(viewLifecycleOwner, UpdateListObserver(this))
        mViewModel.hotList.observe(viewLifecycleOwner, HotListObserver(this))

    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /** A tap on the update list opens the novel's detail page. */
    class UpdateItemClickListener(private val fragment: HomeFragment) : (View, Novel, Int) -> Unit {
        /**
         * Passes a null URL, so the detail page loads the novel by its title.
         */
        override fun invoke(view: View, novel: Novel, position: Int) = DetailFragment.start(fragment, novel, null)
    }

    /** A tap on the hot list opens the novel's detail page. */
    class HotItemClickListener(private val fragment: HomeFragment) : (View, Novel, Int) -> Unit {
        override fun invoke(view: View, novel: Novel, position: Int) = DetailFragment.start(fragment, novel, null)
    }

    class UpdateListObserver(private val fragment: HomeFragment) : Observer<List<Novel>> {
        override fun onChanged(value: List<Novel>) = fragment.updateAdapter.submitList(value)
    }

    class HotListObserver(private val fragment: HomeFragment) : Observer<List<Novel>> {
        override fun onChanged(value: List<Novel>) = fragment.hotAdapter.submitList(value)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }
}
