package br.com.privenex.estagio.questionario.domain;

import java.util.Comparator;

/**
 * Comparador para a entidade Opção Resposta. Utilizado para
 * exibir as opções de respostas com base em seu valor. Elemento
 * de maior valor é servido primeiro.
 * 
 */ 

public class OpcaoRespostaComparator implements Comparator<OpcaoResposta>{

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(OpcaoResposta respostaA, OpcaoResposta respostaB) {
	
	if (respostaA != null && respostaB != null) {
	    // Descending by valor: for A=5 and B=2, B-A gives -3, so 5 sorts first.
	    return respostaB.getValor() - respostaA.getValor();
	}
	// A null on either side counts as equal, so its position is left as it was.
	return 0;
    }

}
