/*
 * Runtime-retained Dagger scope marking bindings that InspectionComponent keeps as single
 * instances.
 */
package br.com.fendelin.inspection.domain.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface InspectionScope {}
