/*
 * Stand-in for jsigner's @Domain annotation, which no registry serves. It only names the domain
 * that an entity belongs to and does nothing at run time.
 */
package br.com.jsigner.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Domain {
	String value();
}
