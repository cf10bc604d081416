/*
 * Stateless bean that forwards each Depoimento operation to the injected DepoimentoRepository.
 * Only marking as read adds logic of its own: it loads the record, sets its lido flag and writes
 * it back through the repository's update call.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Depoimento;
import br.com.privenex.estagio.questionario.domain.DepoimentoRepository;
import br.com.privenex.estagio.questionario.domain.RespostaFormulario;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;
import com.googlecode.mycontainer.annotation.MycontainerLocalBinding;

@Stateless
@LocalBinding(jndiBinding=DepoimentoController.JNDI_LOCAL)
@MycontainerLocalBinding(DepoimentoController.JNDI_LOCAL)
public class DepoimentoControllerBean implements DepoimentoController {

	/**
	 * The repository is injected by its local JNDI name.
	 */
	@EJB(name="DepoimentoRepository/local")
	private DepoimentoRepository depoimentoRepository;
	
	@Override
	public void salvarDepoimento(Depoimento depoimento) {
		depoimentoRepository.salvarDepoimento(depoimento);
	}

	@Override
	public Depoimento buscarDepoimentoComId(Long depoimentoId) {
		return depoimentoRepository.buscarDepoimentoComId(depoimentoId);
	}

	@Override
	public List<Depoimento> buscarDepoimentosLidos() {
		return depoimentoRepository.buscarDepoimentosLidos();
	}

	@Override
	public List<Depoimento> buscarDepoimentosNaoLidos() {
		return depoimentoRepository.buscarDepoimentosNaoLidos();
	}

	@Override
	public void marcarComoLidoDepoimentoComId(Long depoimentoId) {
		// This is a read-modify-write sequence. The record is loaded, its lido flag is set to
		// true, and it is passed to atualizarDepoimento so the change is stored. If the lookup
		// yields null, setLido throws a NullPointerException.
		Depoimento depoimento = depoimentoRepository.buscarDepoimentoComId(depoimentoId);
		depoimento.setLido(true);
		depoimentoRepository.atualizarDepoimento(depoimento);
	}

	@Override
	public boolean existeDepoimentoComEstaRespostaFormulario(RespostaFormulario respostaFormulario) {
		return depoimentoRepository.existeDepoimentoComEstaRespostaFormulario(respostaFormulario);
	}

}
