package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

@Local
public interface IndicacaoRepository {

	static final String JNDI_LOCAL = "IndicacaoRepository/local";

	/**
	 * Recupera todas as indicações.
	 * 
	 * @return todas as indicações
	 */
	List<Indicacao> buscarTodasIndicacoes();

	/**
	 * Salva uma nova indicação.
	 * 
	 * @param indicacao
	 *            A indicação para adicionar
	 */
	void salvar(Indicacao indicacao);

	/**
	 * Sets the read flag; throws NullPointerException when no Indicacao has the id.
	 */
	void alterarEstado(Long idIndicacao, boolean estado);

	/**
	 * Returns null when no Indicacao has the given id.
	 */
	Indicacao buscarIndicacaoPorId(Long idIndicacao);

	/**
	 * 
	 * @param isLida
	 *            estado de leitura pelo qual as indicações devem ser
	 *            buscadas.
	 * @return lista de indicações com o estado de leitura informado.
	 */
	List<Indicacao> buscarIndicacoesPorEstado(boolean isLida);

}
