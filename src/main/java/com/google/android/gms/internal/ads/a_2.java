package com.google.android.gms.internal.ads;

public final class a_2 {
    public static int a(int a, int b, int c, int d) {
        return c - a * b + d;
    }
}
