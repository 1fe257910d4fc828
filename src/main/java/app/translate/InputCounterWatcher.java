/*
 * Updates the input counter as the user types. Only onTextChanged does any work: it writes the
 * current length (0 for a null sequence), followed by a decoded suffix, into the binding's counter
 * view.
 */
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

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.inputCountText.setText((s == null ? 0 : s.length()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
