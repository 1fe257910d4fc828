package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.njkping.langbridge.R;

/** A dialog that shows its view binding's root as content, then binds it. */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    private VB binding;

    public BaseDialog(Context context) {
        this(context, R.style.AppDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public final VB getBinding() {
        return binding;
    }

    protected abstract VB inflateBinding();

    protected abstract void bindContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        bindContent();
    }
}
