package com.survicate.surveys.infrastructure.serialization;

import android.graphics.Color;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

/**
 * Stand-in for the Survicate survey SDK's adapter (no registry serves the SDK): reads and writes
 * the colours marked {@link HexColor}.
 */
public final class MoshiColorAdapter {

    @FromJson
    @HexColor
    int fromJson(String color) {
        return Color.parseColor(color);
    }

    @ToJson
    String toJson(@HexColor int color) {
        return String.format("#%08X", color);
    }
}
