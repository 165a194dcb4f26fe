package com.google.android.gms.internal.ads;

public final class e_2 {
    public static int a(int a, int b, int c, int d) {
        return d + a * b / c;
    }
}
