package photo.feature.edit.capture;

import j7.s_2;

import u7.l_2;

import v7.m_2;

final class SelectionCallback extends m_2 implements l_2 {
    final boolean isBefore;
    final PhotoEditActivity activity;

    SelectionCallback(boolean isBefore, PhotoEditActivity activity) {
        super(1);
        this.isBefore = isBefore;
        this.activity = activity;
    }

    @Override
    public Object l(Object value) {
        this.onPicked((String) value);
        return s_2.a;
    }

    public final void onPicked(String path) {
        if (isBefore) {
            PhotoEditActivity.setBeforePath(activity, path);
        } else {
            PhotoEditActivity.setAfterPath(activity, path);
        }

        PhotoEditActivity.refreshLabels(activity);
    }
}
