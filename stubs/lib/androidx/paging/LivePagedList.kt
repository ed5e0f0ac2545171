// Stand-in for paging-runtime-ktx 2.x's DataSource.Factory.toLiveData (that artifact is not served):
// the one extension the app calls, handing on to paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

/** A LiveData of PagedLists loaded from this factory, pageSize items a page, on fetchExecutor. */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    fetchExecutor: Executor
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize)
        .setFetchExecutor(fetchExecutor)
        .build()
