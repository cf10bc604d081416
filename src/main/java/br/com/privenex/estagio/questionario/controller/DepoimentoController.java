/*
 * Local EJB contract for Depoimento records. It covers saving one, listing them split into read
 * and unread, loading one by id, marking one as read, and checking whether a RespostaFormulario
 * already has a Depoimento.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Depoimento;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;

import java.util.List;

import javax.ejb.Local;

@Local
public interface DepoimentoController {
	
	public final static String JNDI_LOCAL = "DepoimentoController/local";

	public void salvarDepoimento (Depoimento depoimento);
	public List<Depoimento> buscarDepoimentosLidos();
	public List<Depoimento> buscarDepoimentosNaoLidos();
	public void marcarComoLidoDepoimentoComId(Long depoimentoId);
	public Depoimento buscarDepoimentoComId(Long depoimentoId);
	public boolean existeDepoimentoComEstaRespostaFormulario(RespostaFormulario respostaFormulario);
	
}
