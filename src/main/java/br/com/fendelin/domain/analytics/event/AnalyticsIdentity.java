package br.com.fendelin.domain.analytics.event;

import br.com.fendelin.domain.analytics.interfaces.MixpanelIdentity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Posted through AnalyticsHandler.identify to tell every tracker who the user is.
 */
public interface AnalyticsIdentity extends Serializable {

    /**
     * The id identifies the user in Mixpanel, Branch and Crashlytics. Mixpanel also stores the
     * serialized fields as People properties, where "$name" and "$email" are its reserved keys.
     */
    class IdentifyEvent implements AnalyticsIdentity, MixpanelIdentity {

        @SerializedName("Id")
        private final String id;

        @SerializedName("$name")
        private final String name;

        @SerializedName("$email")
        private final String email;

        public IdentifyEvent(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
