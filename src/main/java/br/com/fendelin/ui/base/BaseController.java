/*
 * Base class for controllers, with an ApiHandler injected through AndroidAnnotations' @Bean.
 */
package br.com.fendelin.ui.base;

import br.com.fendelin.domain.api.ApiHandler;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public abstract class BaseController {

	@Bean
	protected ApiHandler apiHandler;
}
