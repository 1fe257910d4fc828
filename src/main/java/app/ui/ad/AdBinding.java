package app.ui.ad;

import android.view.View;
import android.widget.FrameLayout;

import strings.StringDecoder;
import app.ui2.DrawableIds;

import o2.b_2;

public final class AdBinding implements o2.a_2 {
    public final FrameLayout adContainer;
    public final FrameLayout backgroundContainer;
    public final FrameLayout progressContainer;
    private final FrameLayout rootLayout;

    private AdBinding(FrameLayout rootView, FrameLayout adContainer, FrameLayout progressContainer, FrameLayout backgroundContainer) {
        this.rootLayout = rootView;
        this.adContainer = adContainer;
        this.progressContainer = progressContainer;
        this.backgroundContainer = backgroundContainer;
    }

    public static AdBinding bind(View view) {
        int id;
        id = DrawableIds.adContainer;
        FrameLayout adContainer = (FrameLayout) b_2.a(view, DrawableIds.adContainer);
        if (adContainer != null) {
            id = DrawableIds.progressContainer;
            FrameLayout progressContainer = (FrameLayout) b_2.a(view, DrawableIds.progressContainer);
            if (progressContainer != null) {
                id = DrawableIds.backgroundContainer;
                FrameLayout backgroundContainer = (FrameLayout) b_2.a(view, DrawableIds.backgroundContainer);
                if (backgroundContainer != null) {
                    return new AdBinding((FrameLayout) view, adContainer, progressContainer, backgroundContainer);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
