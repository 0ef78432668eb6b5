/*
 * One page of claim summaries held as entries, plus a Meta object read from the "meta" key;
 * entries is null if that key is absent.
 */
package br.com.fendelin.android.sdk.api.model.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ClaimsStatusResponse {

    @Expose
    private List<ClaimStatusResponse> entries;

    @Expose
    private Meta meta;

    public List<ClaimStatusResponse> getEntries() {
        return entries;
    }

    public Meta getMeta() { return meta; }

    public void setMeta(Meta meta) { this.meta = meta; }

    public void setEntries(List<ClaimStatusResponse> entries) {
        this.entries = entries;
    }
}
