/*
 * A callback taking one argument that stores submitted text as either the activity's source text
 * or its target text. The choice depends on the isSource flag fixed at construction. It then
 * refreshes the language labels.
 */
package app.translator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

final class SubmitHandler extends Lambda implements Function1
{
    final boolean isSource;
    final TranslatorActivity activity;

    SubmitHandler(final boolean isSource, final TranslatorActivity activity)
    {
        super(1);

        this.isSource = isSource;
        this.activity = activity;
    }

    public final void submit(final String text)
    {
        // Null text fails this check with an exception before any state changes.
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (this.isSource) TranslatorActivity.setSourceText(this.activity, text); else TranslatorActivity.setTargetText(this.activity, text);
        TranslatorActivity.refreshLanguageLabelsUi(this.activity);
    }

    @Override
    public Object invoke(final Object p1)
    {
        // invoke casts its argument to String and always returns Unit after submit.
        this.submit((String)p1);
        return Unit.INSTANCE;
    }
}
