/*
 * Registers every class that ReflectUtil.listSubclasses finds for MMRestServletBase as a JAX-RS
 * resource class.
 */
package MITI.web.mm.servlets.rest;

import MITI.util.reflect.ReflectUtil;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

public class MMRestApp extends Application {

	public MMRestApp(){}

	@Override
	public Set<Class<?>> getClasses(){
		Set<Class<?>> s = new HashSet<Class<?>>();
		s.addAll(ReflectUtil.listSubclasses(MMRestServletBase.class));

		return s;
	}

}
