package com.microsoft.azure.android;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int dummyString = 2132017630;
    }
}
