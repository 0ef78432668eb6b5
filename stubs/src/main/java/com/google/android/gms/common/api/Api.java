/*
 * Stand-in for Google Play services' Api (play-services-base 15.0.1), written for this project: an
 * API a GoogleApiClient is built with, known by its name. Replaces the served class, as the
 * GoogleApiClient stand-in does.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
