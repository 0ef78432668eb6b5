/*
 * Holds a chat subject's title and FAQ identifier, with the identifier read from and written to
 * the "faq_id" key by Gson. Two instances are equal when both the title and the identifier match.
 */
package br.com.fendelin.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatSubjectsResponse {

    @Expose
    String title;
    @SerializedName("faq_id")
    String faqId;

    public ChatSubjectsResponse(String title, String faqId) {
        this.title = title;
        this.faqId = faqId;
    }

    public String getTitle() {
        return title;
    }

    public String getFaqId() {
        return faqId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatSubjectsResponse that = (ChatSubjectsResponse) o;

        // title is dereferenced without a null check, so equals and hashCode need a non-null
        // title. faqId may be null, and two null faqIds count as equal.
        if (!title.equals(that.title)) return false;
        return faqId != null ? faqId.equals(that.faqId) : that.faqId == null;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        // A null faqId adds 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (faqId != null ? faqId.hashCode() : 0);
        return result;
    }
}
