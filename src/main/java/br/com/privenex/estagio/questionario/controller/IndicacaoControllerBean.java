/*
 * Stateless bean that passes every Indicacao operation to the injected IndicacaoRepository. Only
 * the lookup by id adds a guard of its own.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Indicacao;
import br.com.privenex.estagio.questionario.domain.IndicacaoRepository;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding = IndicacaoController.JNDI_LOCAL)
@MycontainerLocalBinding(IndicacaoController.JNDI_LOCAL)
public class IndicacaoControllerBean implements IndicacaoController {
	@EJB(name = "IndicacaoRepository/local")
	private IndicacaoRepository indicacaoRepository;
	
	@Override
	public Indicacao buscarIndicacaoPorId(Long idIndicacao) {
		// A null id returns null right away without reaching the repository.
		if(idIndicacao == null) {
			return null;
		}

		return indicacaoRepository.buscarIndicacaoPorId(idIndicacao);
	}

	@Override
	public List<Indicacao> buscarIndicacoesPorEstado(boolean estado) {
		return indicacaoRepository.buscarIndicacoesPorEstado(estado);
	}

	@Override
	public List<Indicacao> buscarTodasIndicacoes() {
		return indicacaoRepository.buscarTodasIndicacoes();
	}

	@Override
	public void alterarEstado(Long idIndicacao, boolean estado) {
		// Unlike the lookup, this passes the id through unchecked, so handling a null or unknown
		// id is left to the repository.
		indicacaoRepository.alterarEstado(idIndicacao, estado);
	}
}
