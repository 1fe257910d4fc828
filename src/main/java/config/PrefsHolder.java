package config;

import e4.m0_2;
import e4.u0_2;

import s5.i_2;

// 配置持有者
public final class PrefsHolder {
    private final m0_2 prefs;
    private final i_2 config;

    public PrefsHolder(i_2 config) {
        m0_2 prefsName = u0_2.b("common");
        this.config = config;
        this.prefs = prefsName;
    }
}
