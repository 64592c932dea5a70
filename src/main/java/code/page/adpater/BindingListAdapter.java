/*
 * Base RecyclerView adapter that keeps its items in mDataList, offers bounds-checked access and
 * list edits, and leaves holder creation and binding to subclasses. None of the edit methods
 * notify the RecyclerView, so callers follow them with a notify call.
 */
package code.page.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BindingListAdapter<T> extends RecyclerView.Adapter {
    protected ArrayList<T> mDataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns true only when the visibility actually changed, so callers can skip further work
     * when the view is already in that state.
     */
    public boolean setVisibility(View v, int visibility) {
        if (v.getVisibility() != visibility) {
            v.setVisibility(visibility);
            return true;
        }
        return false;
    }

    /**
     * Returns the internal list itself, so changes made through it alter the adapter's data
     * directly.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Out-of-range positions, negative ones included, give null instead of an exception; delete
     * ignores them in the same way.
     */
    public T getData(int position) {
        if (position > -1 && position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Copies the given items into the adapter's own list; null leaves it empty.
     */
    public void setDataList(Collection<T> dataC) {
        mDataList.clear();
        if (null != dataC) {
            mDataList.addAll(dataC);
        }
    }

    public void addAll(Collection<T> dataC) {
        if (null != dataC) {
            mDataList.addAll(dataC);
        }
    }

    public void delete(int position) {
        if (position > -1 && position < mDataList.size()) {
            mDataList.remove(position);
        }
    }

    public void clear() {
        mDataList.clear();
    }

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int i);

}
