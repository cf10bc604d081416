/*
 * Local EJB contract for listing Indicacao records, either all of them or filtered by a boolean
 * state. It also changes one record's state and loads one by id.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Indicacao;

import java.util.List;

import javax.ejb.Local;

/**
 * Gerencia indicações de pessoas para o questionário
 */
@Local
public interface IndicacaoController {
	public static final String JNDI_LOCAL = "IndicacaoController/local";

	List<Indicacao> buscarTodasIndicacoes();

	List<Indicacao> buscarIndicacoesPorEstado(boolean estado);

	void alterarEstado(Long idIndicacao, boolean estado);

	Indicacao buscarIndicacaoPorId(Long idIndicacao);
}
