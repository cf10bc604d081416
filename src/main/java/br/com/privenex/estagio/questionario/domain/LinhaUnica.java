package br.com.privenex.estagio.questionario.domain;

import java.util.List;

/**
 * Classe feita para auxiliar os relatórios para perguntas
 * de resposta única. Representa uma linha do relatório.
 * 
 */
public class LinhaUnica {

    private String pergunta;

    private Float media;

    /**
     * One value per answer, in the caller's order.
     */
    private List<Integer> respostas;

    private String comentarios;

    private String categoria;

    /**
     * Construtor da classe LinhaUnica.
     * 
     * @param textoPergunta
     *            texto da pergunta
     * @param media
     *            média dos valores das respostas
     * @param valoresDasRespostas
     *            valor de cada resposta dada à pergunta
     * @param textoComentarios
     *            comentários numerados das respostas
     */
    public LinhaUnica(String textoPergunta, Float media,
    				  List<Integer> valoresDasRespostas, String textoComentarios) {
	this.pergunta = textoPergunta;
	this.media = media;
	this.respostas = valoresDasRespostas;
	this.comentarios = textoComentarios;
    }

    public String getPergunta() {
	return pergunta;
    }

    public Float getMedia() {
	return media;
    }

    public List<Integer> getRespostas() {
	return respostas;
    }

    public String getComentarios() {
	return comentarios;
    }

    /**
     * Retorna a descrição da categoria da pergunta, ou null.
     * 
     * @return categoria descrição da categoria
     */
    public String getCategoria() {
	return categoria;
    }

    public void setCategoria(String categoria) {
	this.categoria = categoria;
    }
}
