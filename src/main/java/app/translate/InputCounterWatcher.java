package app.translate;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.scroll.ScrollBinding;

import strings.StringDecoder;

public final class InputCounterWatcher implements TextWatcher {

    final ScrollBinding binding;

    InputCounterWatcher(ScrollBinding binding) {
        this.binding = binding;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        binding.inputCountText.setText((charSequence == null ? 0 : charSequence.length()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
