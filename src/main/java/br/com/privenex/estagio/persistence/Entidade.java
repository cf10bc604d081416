package br.com.privenex.estagio.persistence;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Base de todas as entidades do sistema: guarda o identificador gerado pelo
 * banco de dados. Duas entidades são iguais quando são da mesma classe e têm o
 * mesmo id, mesmo que tenham sido carregadas em transações diferentes.
 * 
 */
@MappedSuperclass
public abstract class Entidade implements Serializable {

	private static final long serialVersionUID = -3592383493412467271L;

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * Retorna o identificador da entidade, null enquanto ela não foi salva.
	 * @return id da entidade
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Altera o identificador da entidade.
	 * @param id da entidade
	 */
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object outro) {
		// Without an id, an entity is only equal to itself.
		if (this == outro) {
			return true;
		}
		if (outro == null || getClass() != outro.getClass() || id == null) {
			return false;
		}
		return id.equals(((Entidade) outro).getId());
	}

	@Override
	public int hashCode() {
		return (id == null) ? System.identityHashCode(this) : id.hashCode();
	}
}
