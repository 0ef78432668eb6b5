/*
 * Dagger scope annotation; a binding marked with it exists once per HeroComponent instance.
 */
package br.com.fendelin.hero.domain.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME)
public @interface HeroScope {}
