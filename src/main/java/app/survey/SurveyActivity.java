/*
 * Shows a survey form with seven radio options, a value field with a live character count, and a
 * notes field, and saves one answer to private shared preferences. onCreate inflates the layout,
 * then bindViews looks up the views, keeps the options in fields and wires every listener. Clicks
 * on any option go to onClick, which checks that option and clears the other six, so the seven
 * buttons behave as one single-choice group. Submitting runs saveSurvey, which drops clicks within
 * two seconds of the last successful save, requires a checked option and a non-blank value, stores
 * the answer with its time, and resets the form.
 */
package app.survey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.ui2.DrawableIds;

import strings.StringDecoder;

import databinding.ActivitySurveyBinding;

/**
 * The option fields are filled in bindViews and later read by getSelectedOption and onClick, so
 * bindViews must run before either is used.
 */
public class SurveyActivity extends AppCompatActivity implements View.OnClickListener {
    private RadioButton optionOne;
    private RadioButton optionTwo;
    private RadioButton optionThree;
    private RadioButton optionFour;
    private RadioButton optionFive;
    private RadioButton optionSix;
    private RadioButton optionSeven;
    /**
     * Time in milliseconds of the last successful save; it starts at 0, so the first submit always
     * passes the two-second check.
     */
    private long lastSubmitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews runs, because every findViewById there searches
        // this content view.
        setContentView(createBinding().getRoot());

        ImmersionBar.with(this).init();

        bindViews();
    }

    private void bindViews() {
        // Closing only finishes the activity; any unsaved text in the form is dropped.
        findViewById(DrawableIds.back_button).setOnClickListener(view -> onCloseClick(view));

        optionOne = findViewById(DrawableIds.option_one);
        optionTwo = findViewById(DrawableIds.option_two);
        optionThree = findViewById(DrawableIds.option_three);
        optionFour = findViewById(DrawableIds.option_four);
        optionFive = findViewById(DrawableIds.option_five);
        optionSix = findViewById(DrawableIds.option_six);
        optionSeven = findViewById(DrawableIds.option_seven);

        EditText valueEditText = findViewById(DrawableIds.value_input);
        TextView valueCountText = findViewById(DrawableIds.value_count);
        TextView submitButton = findViewById(DrawableIds.submit_button);
        EditText notesEditText = findViewById(DrawableIds.notes_input);

        // The submit listener keeps references to the two text fields, so saveSurvey reads
        // whatever they hold at click time.
        submitButton.setOnClickListener(view -> saveSurvey(valueEditText, notesEditText, view));

        valueEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @SuppressLint("")
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current text length, followed by a decoded suffix, and updates on
                // every edit; typing "abc" shows 3.
                valueCountText.setText(charSequence.length() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        optionFive.setOnClickListener(this);
        optionSix.setOnClickListener(this);
        optionSeven.setOnClickListener(this);
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Ignores a submit unless more than 2000 ms have passed since the last successful save: after
     * a save at 10000, a click at 11500 (gap 1500) or at 12000 (gap exactly 2000) does nothing,
     * while a click at 12001 goes on.
     */
    private void saveSurvey(EditText valueEditText, EditText notesEditText, View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSubmitTime > 2000) {
            String title = valueEditText.getText().toString().trim();
            RadioButton selectedOption = getSelectedOption();
            // The option is checked before the value, so when both are missing only the option
            // message shows. A value of only spaces trims to empty and counts as missing.
            if (selectedOption == null) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else if (title.isEmpty()) {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else {
                // Writes the chosen option's label, the trimmed value, the trimmed notes and the
                // save time in one edit; apply stores them without blocking this click.
                getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedOption.getText().toString()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), notesEditText.getText().toString().trim()).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime).apply();
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                // Clears the form after saving. lastSubmitTime changes only here, so a rejected
                // submit never starts the two-second wait.
                valueEditText.setText("");
                notesEditText.setText("");
                selectedOption.setChecked(false);
                lastSubmitTime = currentTime;
            }
        }
    }

    /**
     * Scans the options in order from one to seven and returns the first one checked, skipping
     * null entries, or null when none is checked.
     */
    private RadioButton getSelectedOption() {
        RadioButton[] groupOptions = {
                optionOne,
                optionTwo,
                optionThree,
                optionFour,
                optionFive,
                optionSix,
                optionSeven
        };

        int index = 0;
        while (true) {
            RadioButton radioButton = null;
            if (index >= 7) {
                return null;
            }

            RadioButton option = groupOptions[index];
            if (option != null && option.isChecked()) {
                radioButton = option;
            }

            if (radioButton != null) {
                return radioButton;
            }

            index++;
        }
    }

    /**
     * Sets all seven buttons in one call, so each click leaves exactly the given pattern of
     * checked states whatever was checked before.
     */
    private void setOptionStates(RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour, RadioButton optionFive, RadioButton optionSix, RadioButton optionSeven, boolean checkedOne, boolean checkedTwo, boolean checkedThree, boolean checkedFour, boolean checkedFive, boolean checkedSix, boolean checkedSeven) {
        optionOne.setChecked(checkedOne);
        optionTwo.setChecked(checkedTwo);
        optionThree.setChecked(checkedThree);
        optionFour.setChecked(checkedFour);
        optionFive.setChecked(checkedFive);
        optionSix.setChecked(checkedSix);
        optionSeven.setChecked(checkedSeven);
    }

    protected ActivitySurveyBinding createBinding() {
        return ActivitySurveyBinding.inflate(getLayoutInflater());
    }

    /**
     * Compares the clicked view's id with each option id. At most one flag can be true, so
     * clicking option three checks it and unchecks the other six.
     */
    public void onClick(View view) {
        boolean option1 = view.getId() == DrawableIds.option_one;
        boolean option2 = view.getId() == DrawableIds.option_two;
        boolean option3 = view.getId() == DrawableIds.option_three;
        boolean option4 = view.getId() == DrawableIds.option_four;
        boolean option5 = view.getId() == DrawableIds.option_five;
        boolean option6 = view.getId() == DrawableIds.option_six;
        boolean option7 = view.getId() == DrawableIds.option_seven;

        // Clicks from views other than the options leave the selection unchanged
        if (!option1 && !option2 && !option3 && !option4 && !option5 && !option6 && !option7) {
            return;
        }

        setOptionStates(optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix, optionSeven, option1, option2, option3, option4, option5, option6, option7);
    }
}
