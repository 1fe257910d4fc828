package app.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The practice deck: the card, its answer buttons, the empty state and the results panel. */
public final class PracticeScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final View g;
    public final View h;
    public final FrameLayout i;
    public final FrameLayout j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;
    public final View o;
    public final ImageView p;
    public final View q;
    public final View r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    public final TextView B;
    public final TextView C;
    public final TextView D;

    private PracticeScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(DrawableIds.practice_b);
        this.c = rootView.findViewById(DrawableIds.practice_c);
        this.d = rootView.findViewById(DrawableIds.practice_d);
        this.e = rootView.findViewById(DrawableIds.practice_e);
        this.f = rootView.findViewById(DrawableIds.practice_f);
        this.g = rootView.findViewById(DrawableIds.practice_g);
        this.h = rootView.findViewById(DrawableIds.practice_h);
        this.i = rootView.findViewById(DrawableIds.practice_i);
        this.j = rootView.findViewById(DrawableIds.practice_j);
        this.k = rootView.findViewById(DrawableIds.practice_k);
        this.l = rootView.findViewById(DrawableIds.practice_l);
        this.m = rootView.findViewById(DrawableIds.practice_m);
        this.n = rootView.findViewById(DrawableIds.practice_n);
        this.o = rootView.findViewById(DrawableIds.practice_o);
        this.p = rootView.findViewById(DrawableIds.practice_p);
        this.q = rootView.findViewById(DrawableIds.practice_q);
        this.r = rootView.findViewById(DrawableIds.practice_r);
        this.s = rootView.findViewById(DrawableIds.practice_s);
        this.t = rootView.findViewById(DrawableIds.practice_t);
        this.u = rootView.findViewById(DrawableIds.practice_u);
        this.v = rootView.findViewById(DrawableIds.practice_v);
        this.w = rootView.findViewById(DrawableIds.practice_w);
        this.x = rootView.findViewById(DrawableIds.practice_x);
        this.y = rootView.findViewById(DrawableIds.practice_y);
        this.z = rootView.findViewById(DrawableIds.practice_z);
        this.A = rootView.findViewById(DrawableIds.practice_A);
        this.B = rootView.findViewById(DrawableIds.practice_B);
        this.C = rootView.findViewById(DrawableIds.practice_C);
        this.D = rootView.findViewById(DrawableIds.practice_D);
    }

    public static PracticeScreenBinding bind(View rootView) {
        return new PracticeScreenBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
