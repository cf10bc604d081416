package br.com.privenex.estagio.questionario.domain;

import java.util.List;

/**
 * Classe feita para auxiliar os relatórios para perguntas
 * de resposta múltipla. Representa uma linha do relatório.
 * 
 */
public class LinhaRelatorioMultipla {

    /**
     * Plain value holder for one report line; it is not an entity and nothing here is persisted.
     */
    private String pergunta;

    private String opcaoResposta;

    private String comentario;

    /**
     * One count per option of the question, in the caller's order.
     */
    private List<Integer> respostas;

    /**
     * Total across all options, supplied by the caller and never recomputed; for counts [3, 1, 2]
     * it should be 6, but nothing here checks that.
     */
    private Integer soma;

    /**
     * Construtor da classe LinhaRelatorioMultipla.
     * 
     * @param textoPergunta
     *            texto da pergunta
     * @param textoOpcaoResposta
     *            texto da opção resposta
     * @param textoComentario
     *            texto do comentário referente
     *            à resposta para a pergunta
     * @param valoresDasRespostas
     *            uma lista de inteiros de uma pergunta.
     *            cada valor representa o total de cada opcao
     * @param totalGeral
     *            total geral de todas as opções de uma pergunta
     */
    public LinhaRelatorioMultipla(String textoPergunta,
    							  String textoOpcaoResposta,
    							  String textoComentario,
    							  List<Integer> valoresDasRespostas, 
    							  Integer totalGeral) {
	this.pergunta = textoPergunta;
	this.opcaoResposta = textoOpcaoResposta;
	this.comentario = textoComentario;
	// Stores the caller's list reference without a copy, and null is accepted; later changes to
	// that list show here.
	this.respostas = valoresDasRespostas;
	this.soma = totalGeral;
    }

    /**
     * Retorna o texto de uma pergunta.
     * 
     * @return pergunta texto da pergunta
     */
    public String getPergunta() {
	return pergunta;
    }

    /**
     * Altera o texto de uma pergunta.
     * 
     * @param pergunta
     *            texto da pergunta
     */
    public void setPergunta(String pergunta) {
	this.pergunta = pergunta;
    }

    /**
     * Retorna o texto de uma opção de resposta.
     * 
     * @return acertativa texto da opção de resposta
     */
    public String getOpcaoResposta() {
	return opcaoResposta;
    }

    /**
     * Altera o texto de uma opção de resposta.
     * 
     * @param assertativa
     *            texto de uma opção de resposta
     */
    public void setOpcaoResposta(String assertativa) {
	this.opcaoResposta = assertativa;
    }

    /**
     * Retorna o comentário que foi inserido na assertiva.
     * 
     * @return comentario comentário que foi inserido na 
     *                    opção de resposta
     */
    public String getComentario() {
	return comentario;
    }

    /**
     * Altera o comentário que foi inserido na assertiva.
     * 
     * @param comentario
     *            comentário que foi inserido na opção de 
     *            resposta
     */
    public void setComentario(String comentario) {
	this.comentario = comentario;
    }

    /**
     * Retorna a quantidade de vezes que a opção de resposta
     * foi marcada.
     * 
     * @return respostas quantidade de vezes que a opção de
     *                   resposta foi marcada
     */
    public List<Integer> getRespostas() {
	// Returns the internal list, so callers can change it in place.
	return respostas;
    }

    /**
     * Altera a quantidade de vezes que a opção de 
     * resposta foi marcada.
     * 
     * @param respostas
     *            quantidade de vezes que a opção de
     *            resposta foi marcada
     */
    public void setRespostas(List<Integer> respostas) {
	// Replacing the counts leaves soma unchanged, so set both together.
	this.respostas = respostas;
    }

    /**
     * Retorna o total de vezes que todas as opção de
     * resposta foi marcada.
     * 
     * @return soma total de vezes que todas as opção de
     *              resposta foi marcada 
     */
    public Integer getSoma() {
	return soma;
    }

    /**
     * Altera o total de vezes que todas as opção de
     * resposta foi marcada.
     * 
     * @param soma
     *            total de vezes que todas as opção de
     *            resposta foi marcada
     */
    public void setSoma(Integer soma) {
	this.soma = soma;
    }
}
