package com.jalvotia.entertainment.kids_fruit;

public final class BuildConfig {
}
