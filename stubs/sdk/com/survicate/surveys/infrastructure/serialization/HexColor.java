package com.survicate.surveys.infrastructure.serialization;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Survicate survey SDK's marker (no registry serves the SDK): a colour held as an
 * int and written in JSON as "#RRGGBB" or "#AARRGGBB".
 */
@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface HexColor {
}
