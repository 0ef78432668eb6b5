/*
 * Holds the four settings of a header loading bundle in final fields, and the constructor rejects
 * null for each one. Because none can be null, equals, hashCode and toString read the fields
 * without checks. Equality compares against any LoadingBundle through its getters. hashCode folds
 * the four field hashes in the same fixed order that toString lists them.
 */
package br.com.fendelin.ui.base.loading;

abstract class $AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle extends AnimatedHeaderLoadingFragment.LoadingBundle {

    final Boolean showLoadingOnInitialization;
    final String loadingAnimationAsset;
    final String successAnimationAsset;
    final String failedAnimationAsset;

    /**
     * The checks run in parameter order, so the first null argument throws a NullPointerException
     * naming that field, and the object is never built half-filled.
     */
    $AutoValue_AnimatedHeaderLoadingFragment_LoadingBundle(
            Boolean showLoadingOnInitialization,
            String loadingAnimationAsset,
            String successAnimationAsset,
            String failedAnimationAsset) {
        if (showLoadingOnInitialization == null) {
            throw new NullPointerException("Null showLoadingOnInitialization");
        }
        this.showLoadingOnInitialization = showLoadingOnInitialization;
        if (loadingAnimationAsset == null) {
            throw new NullPointerException("Null loadingAnimationAsset");
        }
        this.loadingAnimationAsset = loadingAnimationAsset;
        if (successAnimationAsset == null) {
            throw new NullPointerException("Null successAnimationAsset");
        }
        this.successAnimationAsset = successAnimationAsset;
        if (failedAnimationAsset == null) {
            throw new NullPointerException("Null failedAnimationAsset");
        }
        this.failedAnimationAsset = failedAnimationAsset;
    }

    @Override
    final Boolean getShowLoadingOnInitialization() {
        return showLoadingOnInitialization;
    }

    @Override
    final String getLoadingAnimationAsset() {
        return loadingAnimationAsset;
    }

    @Override
    final String getSuccessAnimationAsset() {
        return successAnimationAsset;
    }

    @Override
    final String getFailedAnimationAsset() {
        return failedAnimationAsset;
    }

    @Override
    public String toString() {
        return "LoadingBundle{"
                + "showLoadingOnInitialization=" + showLoadingOnInitialization + ", "
                + "loadingAnimationAsset=" + loadingAnimationAsset + ", "
                + "successAnimationAsset=" + successAnimationAsset + ", "
                + "failedAnimationAsset=" + failedAnimationAsset
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LoadingBundle, not only this class, and reads the other side through its
        // getters. Two bundles with the same four values are therefore equal whatever their
        // concrete subclass.
        if (o instanceof AnimatedHeaderLoadingFragment.LoadingBundle) {
            AnimatedHeaderLoadingFragment.LoadingBundle that = (AnimatedHeaderLoadingFragment.LoadingBundle) o;
            return this.showLoadingOnInitialization.equals(that.getShowLoadingOnInitialization())
                    && this.loadingAnimationAsset.equals(that.getLoadingAnimationAsset())
                    && this.successAnimationAsset.equals(that.getSuccessAnimationAsset())
                    && this.failedAnimationAsset.equals(that.getFailedAnimationAsset());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and xors in that field's hash,
        // letting int overflow wrap. For a bundle with showLoadingOnInitialization true, h$ is
        // 1000003 ^ 1231 (Boolean.TRUE's hash) before the second multiply. Equal bundles always
        // hash alike because the order is fixed.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= showLoadingOnInitialization.hashCode();
        h$ *= 1000003;
        h$ ^= loadingAnimationAsset.hashCode();
        h$ *= 1000003;
        h$ ^= successAnimationAsset.hashCode();
        h$ *= 1000003;
        h$ ^= failedAnimationAsset.hashCode();
        return h$;
    }

}
