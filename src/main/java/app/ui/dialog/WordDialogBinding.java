package app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui2.DrawableIds;

/** The add and edit word dialog. */
public final class WordDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final FrameLayout q;
    public final EditText r;
    public final EditText s;
    public final View t;
    public final View u;
    public final View v;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final TextView D;
    public final TextView E;

    private WordDialogBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(DrawableIds.word_b);
        this.c = rootView.findViewById(DrawableIds.word_c);
        this.d = rootView.findViewById(DrawableIds.word_d);
        this.e = rootView.findViewById(DrawableIds.word_e);
        this.f = rootView.findViewById(DrawableIds.word_f);
        this.g = rootView.findViewById(DrawableIds.word_g);
        this.h = rootView.findViewById(DrawableIds.word_h);
        this.i = rootView.findViewById(DrawableIds.word_i);
        this.j = rootView.findViewById(DrawableIds.word_j);
        this.k = rootView.findViewById(DrawableIds.word_k);
        this.l = rootView.findViewById(DrawableIds.word_l);
        this.m = rootView.findViewById(DrawableIds.word_m);
        this.n = rootView.findViewById(DrawableIds.word_n);
        this.o = rootView.findViewById(DrawableIds.word_o);
        this.p = rootView.findViewById(DrawableIds.word_p);
        this.q = rootView.findViewById(DrawableIds.word_q);
        this.r = rootView.findViewById(DrawableIds.word_r);
        this.s = rootView.findViewById(DrawableIds.word_s);
        this.t = rootView.findViewById(DrawableIds.word_t);
        this.u = rootView.findViewById(DrawableIds.word_u);
        this.v = rootView.findViewById(DrawableIds.word_v);
        this.w = rootView.findViewById(DrawableIds.word_w);
        this.x = rootView.findViewById(DrawableIds.word_x);
        this.y = rootView.findViewById(DrawableIds.word_y);
        this.z = rootView.findViewById(DrawableIds.word_z);
        this.A = rootView.findViewById(DrawableIds.word_A);
        this.B = rootView.findViewById(DrawableIds.word_B);
        this.C = rootView.findViewById(DrawableIds.word_C);
        this.D = rootView.findViewById(DrawableIds.word_D);
        this.E = rootView.findViewById(DrawableIds.word_E);
    }

    public static WordDialogBinding bind(View rootView) {
        return new WordDialogBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
