package code.page.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 使用DataBinding布局的Activity。子类给出布局id，super.onCreate返回后即可用getBinding()
 */
public abstract class BindingActivity<SV extends ViewDataBinding> extends LoadDialogActivity {

    private SV bindingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is made before subclasses return early, so onDestroy can always use it.
        bindingView = DataBindingUtil.setContentView(this, getContentLayoutId());
    }

    /**
     * @return 页面布局id
     */
    protected abstract int getContentLayoutId();

    public SV getBinding() {
        return bindingView;
    }
}
