/*
 * Lazily creates one process-wide Spring context from three XML files and hands it out through a
 * synchronized singleton accessor. The first caller pays the loading cost, and all later callers
 * share that context.
 */
package org.valnorex.socle.api.portail.util;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class SpringFactory {
	
	/**
	 * L'instance de Factory
	 */
	private static SpringFactory  springFactoryInstance = null;
	
	
	/**
	 * le ClassPathXmlApplicationContext
	 */
	private ClassPathXmlApplicationContext classPathXmlApplicationContext = null; 
	/**
	 * Retourne l'instance du Factory
	 * @return SpringFactory 
	 */
	public static synchronized SpringFactory getInstance() {
		
		// If the constructor throws, the field stays null and the next call tries again.
		if ( null == springFactoryInstance) {
			springFactoryInstance = new SpringFactory();
		}
		
		return springFactoryInstance;
	}
	
	private SpringFactory(){
		// Files load in this order; with Spring's default overriding, a bean id defined again in a
		// later file replaces the earlier one.
		final String[] fichiersApplicationContext = {"spring/applicationContext_fmk-core-ent.xml",
												     Constantes.FICHIER_APPLICATION_CONTEXT,
		                                             Constantes.FICHIER_APPLICATION_CONTEXT_BATCH
												     }; 
		classPathXmlApplicationContext = new ClassPathXmlApplicationContext(fichiersApplicationContext		
                                                                             ); 
		
		
	}

	/**
	 * @return the classPathXmlApplicationContext
	 */
	public ClassPathXmlApplicationContext getClassPathXmlApplicationContext() {
		return classPathXmlApplicationContext;
	}

}
