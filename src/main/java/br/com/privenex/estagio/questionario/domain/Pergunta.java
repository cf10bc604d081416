package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * Classe que representa as perguntas do Questionário. Contém a
 * descrição da pergunta, o tipo da pergunta (Dissertativa, Objetiva),
 * o tipo da resposta (Única, Múltipla, Sim ou Não), a qual categoria ela
 * pertence, a ordem em que aparece na categoria e uma lista com todas
 * as opções de resposta (OpcaoResposta).
 * 
 */
@Entity
@Domain("questionario")
public class Pergunta extends Entidade {

    /**
     * Fixed serial version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 896615836827089794L;

    /**
     * Required, at most 200 characters; it is set through setDescricao, since no setTexto exists.
     */
    @Column(length = 200, nullable = false)
    private String texto;

    /**
     * A primitive int, so an unset order is stored as 0.
     */
    @Column(nullable = false)
    private int ordemNaCategoria;

    /**
     * Stored by constant name, so renaming an enum constant breaks rows that are already saved.
     */
    @Enumerated(EnumType.STRING)
    private TipoPergunta tipoPergunta;

    @Enumerated(EnumType.STRING)
    private TipoResposta tipoResposta;

    /**
     * Loaded eagerly with the question, so the options are readable after detach; the pergunta_id
     * key lives in the option table.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "pergunta_id")
    private List<OpcaoResposta> opcoes;

    /**
     * Each question points to one category, which other questions may share.
     */
    @ManyToOne
    private Categoria categoria;

    /**
     * Setter utilizado para salvar a lista de opções de resposta que uma pergunta possui.
     * @param opcoes lista de opções de respostas da pergunta
     */
    public void setOpcoes(List<OpcaoResposta> opcoes) {
	this.opcoes = opcoes;
    }

    /**
     * Retorna a lista com todas as opções de resposta que a pergunta possui,
     * ordenada da opção de maior valor para a de menor valor.
     * @return opcoes lista de opções de respostas da pergunta
     */
    public List<OpcaoResposta> getOpcoes() {
        // Sorts the stored list in place on every call; throws NullPointerException if opcoes was
        // never set.
        Collections.sort(opcoes, new OpcaoRespostaComparator());

	return this.opcoes;
    }

    /**
     * Retorna uma String com o texto da Pergunta. 
     * @return msg texto da pergunta
     */
    public String getTexto() {
	return this.texto;
    }

    /**
     * Salva o texto da pergunta.
     * @param msg texto da pergunta
     */
    public void setDescricao(final String msg) {
	// Despite its name, this sets texto.
	this.texto = msg;
    }

    /**
     * Salva o tipo da pergunta(Dissertativa ou Objetiva) permite o uso do enumerador
     * TipoPergunta.
     * @param tipoPergunta tipo da pergunta
     */
    public void setTipoPergunta(final TipoPergunta tipoPergunta) {
	this.tipoPergunta = tipoPergunta;
    }

    /**
     * Retorna o tipo da pergunta(Dissertativa ou Objetiva) uma enumeração
     * TipoPergunta.
     * @return tipoPergunta tipo da pergunta
     */
    public TipoPergunta getTipoPergunta() {
	return this.tipoPergunta;
    }

    /**
     * Identifica se este pergunta é do tipo DISSERTATIVA.
     * @return true, caso a pergunta seja DISSERTATIVA, senão false
     */
    public boolean isDissertativa() {
	// Throws NullPointerException when the question type was never set.
	return getTipoPergunta().equals(TipoPergunta.DISSERTATIVA);
    }

    /**
     * Identifica se este pergunta é do tipo OBJETIVA.
     * @return true, caso a pergunta seja OBJETIVA, senão false
     */
    public boolean isObjetiva() {
	return getTipoPergunta().equals(TipoPergunta.OBJETIVA);
    }

    /**
     * Salva o tipo de resposta da pergunta,
     * permite o uso do enumerador TipoResposta.
     * @param tipoResposta tipo de resposta da pergunta
     */
    public void setTipoResposta(TipoResposta tipoResposta) {
	this.tipoResposta = tipoResposta;
    }

    /**
     * Retorna o tipo da resposta da pergunta, uma enumeração
     * TipoResposta.
     * @return tipoResposta tipo da pergunta
     */
    public TipoResposta getTipoResposta() {
	return this.tipoResposta;
    }

    /**
     * Identifica se este pergunta é do tipo de resposta UNICA.
     * @return true, se a pergunta é do tipo de resposta UNICA, senão false
     */
    public boolean isRespostaUnica() {
	// Throws NullPointerException when the answer type was never set; the other type checks below
	// behave the same way.
	return getTipoResposta().equals(TipoResposta.UNICA);
    }

    /**
     * Identifica se este pergunta é do tipo de resposta MULTIPLA.
     * @return true, se a pergunta é do tipo de resposta MULTIPLA, senão false
     */
    public boolean isRespostaMultipla() {
	return getTipoResposta().equals(TipoResposta.MULTIPLA);
    }

    /**
     * Identifica se este pergunta é do tipo SIM_OU_NAO.
     * @return true, se a pergunta é do tipo SIM_OU_NAO, senão false
     */
    public boolean isSimOuNao() {
        return getTipoResposta().equals(TipoResposta.SIM_OU_NAO);
    }

    /**
     * Salva a categoria em que essa Pergunta estará.
     * @param categoria categoria em que essa Pergunta estará.
     */
    public void setCategoria(Categoria categoria) {
	this.categoria = categoria;
    }

    /**
     * Retorna a categoria em que essa Pergunta estará.
     * @return categoria categoria em que essa Pergunta estará.
     */
    public Categoria getCategoria() {
	return this.categoria;
    }

    /**
     * Atualiza o valor que determina a ordem desta pergunta na sua categoria.
     * @param ordemNaCategoria valor que determina a ordem desta pergunta na
     *          sua categoria
     */
    public void setOrdemNaCategoria(int ordemNaCategoria) {
        // No uniqueness check, so two questions in one category may share an order.
        this.ordemNaCategoria = ordemNaCategoria;
    }

    /**
     * Retorna o valor que determina a ordem desta pergunta na sua categoria. 
     * @return ordemNaCategoria valor que determina a ordem desta pergunta na
     *          sua categoria
     */
    public int getOrdemNaCategoria() {
        return ordemNaCategoria;
    }
}
