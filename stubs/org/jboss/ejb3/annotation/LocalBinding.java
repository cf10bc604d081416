/*
 * Stand-in for JBoss's @LocalBinding annotation: the served org.jboss.ejb3:jboss-ejb3-ext-api
 * can't be used, as its parent POM is missing. mycontainer ignores it and binds each bean by
 * @MycontainerLocalBinding.
 */
package org.jboss.ejb3.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LocalBinding {
	String jndiBinding();
}
