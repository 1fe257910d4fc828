package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.njkping.langbridge.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A dialog that shows its view binding's root as content, then binds it. */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    private VB binding;

    public BaseDialog(Context context) {
        this(context, R.style.AppDialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Kotlin's default-argument form: mask bit 2 leaves the theme at its default. */
    public BaseDialog(Context context, int theme, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? R.style.AppDialog : theme);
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
