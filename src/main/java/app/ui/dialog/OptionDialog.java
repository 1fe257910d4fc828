/*
 * Shows a modal list of string options with one marked as selected and reports the tapped option
 * through a callback. show builds a Dialog and inflates one row per option into the list
 * container, marking rows that isSelected accepts. Each row gets a click handler that dismisses
 * the dialog and then passes that row's string to the callback. The class keeps no state apart
 * from the shared singleton, so each call to show is independent.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import app.ui2.Colors;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

import strings.StringDecoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OptionDialog {
    public static final OptionDialog instance = new OptionDialog();

    private OptionDialog() {
    }

    /**
     * Example: option "A" with selectedValue "A" gives true, and with "B" gives false.
     * Intrinsics.areEqual also counts two nulls as equal.
     */
    private boolean isSelected(String value, String selected) {
        return Intrinsics.areEqual(value, selected) ||
               Intrinsics.areEqual(value, StringDecoder.decode(new byte[]{}, new byte[]{})) && 
               Intrinsics.areEqual(selected, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void show(Context context, String title, String[] options, String selectedValue, 
                    Function1<? super String, Unit> onOptionSelected) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(options, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(selectedValue, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onOptionSelected, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Created before the rows so that each row's click handler can capture it and dismiss it.
        Dialog dialog = new Dialog(context);
        // Inflated with no parent; setContentView below attaches it to the dialog.
        View dialogView = LayoutInflater.from(context).inflate(Layouts.optionDialog, null, false);
        TextView titleView = dialogView.findViewById(DrawableIds.dialogTitle);
        LinearLayout optionsContainer = dialogView.findViewById(DrawableIds.optionList);
        LayoutInflater inflater = LayoutInflater.from(context);

        titleView.setText(title);

        // An empty array leaves only the title. Duplicate strings each get their own row, and
        // every one equal to selectedValue is marked.
        for (String option : options) {
            // The container is passed only for layout params; addView below attaches the row, so
            // rows appear in array order.
            View optionView = inflater.inflate(Layouts.optionItem, optionsContainer, false);
            TextView textView = optionView.findViewById(DrawableIds.optionText);
            TextView checkView = optionView.findViewById(DrawableIds.optionCheck);

            boolean isSelected = instance.isSelected(option, selectedValue);
            textView.setText(option);
            Intrinsics.checkNotNullExpressionValue(checkView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The check mark and the row background both follow the same isSelected result, so
            // they always agree.
            checkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            optionView.setBackgroundResource(isSelected ? Colors.optionSelectedBackground : Colors.optionBackground);

            optionView.setOnClickListener(view -> onOptionClicked(dialog, onOptionSelected, option, view));
            optionsContainer.addView(optionView);
        }

        dialog.setContentView(dialogView);
        // Tapping outside closes the dialog without calling the callback, since only a row click
        // invokes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Window settings are applied after show(). getWindow can return null, and then the dialog
        // keeps its default window look.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window fills the screen with a transparent background, so only the inflated
            // layout appears over the screen dimmed by 0.42.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.dimAmount = 0.42f;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Dismisses first and then passes the tapped string to the listener, so the callback runs only
     * once per click, after the dialog is told to close.
     */
    private static final void onOptionClicked(Dialog dialog, Function1<? super String, Unit> listener, 
                                            String option, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(option, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        listener.invoke(option);
    }
}
