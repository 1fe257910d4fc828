package photo.scan;

import j7.s_2;

import u7.l_2;

import v7.m_2;

final class ResultCallback extends m_2 implements l_2 {
  final boolean isFront;
  final ImageScanActivity owner;

  ResultCallback(boolean isFront, ImageScanActivity owner) {
    super(1);
    this.isFront = isFront;
    this.owner = owner;
  }

  public final void onTextPicked(String text) {
    if (this.isFront) {
      ImageScanActivity.setFrontText(this.owner, text);
    } else {
      ImageScanActivity.setBackText(this.owner, text);
    }

    ImageScanActivity.refreshAll(this.owner);
  }

  @Override
  public Object l(Object value) {
    this.onTextPicked((String) value);
    return s_2.a;
  }
}
