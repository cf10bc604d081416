package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

/**
 * 
 * Interface que define o comportamento de um repositório de depoimentos.
 * 
 */
@Local
public interface DepoimentoRepository {

	/**
	 * The bean uses this constant in both of its binding annotations, so changing it here moves
	 * both bindings.
	 */
	String JNDI_LOCAL = "DepoimentoRepository/local";

	/**
	 * Salva um novo depoimento no repositório de depoimentos.
	 * 
	 * @param depoimento
	 *            A entidade do depoimento que será salva.
	 */
	void salvarDepoimento(Depoimento depoimento);

	/**
	 * The bean merges the given state, so a detached instance is accepted.
	 */
	void atualizarDepoimento(Depoimento depoimento);

	/**
	 * Returns null when no testimony has the given id.
	 */
	Depoimento buscarDepoimentoComId(Long depoimentoId);
	
	/**
	 * Busca todos os depoimentos lidos no banco de dados.
	 * 
	 * @return lista de depoimentos lidos.
	 */
	List<Depoimento> buscarDepoimentosLidos();

	/**
	 * Busca todos os depoimentos não lidos no banco de dados.
	 * 
	 * @return lista de depoimentos não lidos.
	 */
	List<Depoimento> buscarDepoimentosNaoLidos();
	
	/**
	 * Checa se existe um depoimento com a resposta do formulário específico.
	 * 
	 * @param respostaFormulario
	 *            A resposta do formulário que será utilizada para a consulta.
	 * @return True, se existe a resposta do formulário salva no repositório,
	 *         False caso não exista.
	 */
	boolean existeDepoimentoComEstaRespostaFormulario(
			RespostaFormulario respostaFormulario);

}
