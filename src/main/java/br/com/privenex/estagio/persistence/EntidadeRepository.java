/*
 * Local EJB contract for loading any Entidade subtype by its class and Long primary key.
 */
package br.com.privenex.estagio.persistence;

import javax.ejb.Local;

@Local
public interface EntidadeRepository {
	public final static String JNDI_LOCAL = "EntidadeRepository/local";

	public <T extends Entidade> T buscarPorId(Class<T> classe, Long id);
}
