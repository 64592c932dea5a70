/*
 * ViewHolder that keeps the data binding of its row and uses the binding root as its item view;
 * run(position) is an empty hook that subclasses override to fill the row.
 */
package code.page.adpater;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<SV extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private SV binding;

    public BindingViewHolder(SV binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SV getBinding() {
        return binding;
    }

    public void run(int position) {
    }
}
