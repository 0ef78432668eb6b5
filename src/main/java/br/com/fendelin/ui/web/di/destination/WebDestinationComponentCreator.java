/*
 * Builds a WebDestinationComponent from the given module through plus.
 */
package br.com.fendelin.ui.web.di.destination;

public interface WebDestinationComponentCreator {

    WebDestinationComponent plus(WebDestinationModule module);

}
