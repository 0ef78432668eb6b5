/*
 * Reads an asset file into a String by passing the held context to the Helpshift AssetsUtil
 * helper.
 */
package br.com.fendelin.util;

import android.content.Context;

import com.helpshift.util.AssetsUtil;

public class AssetsReader {

    private Context context;

    public AssetsReader(Context context) {

        this.context = context;
    }

    public String readAsString(String fileName) {
        return AssetsUtil.readFileAsString(context, fileName);
    }
}
