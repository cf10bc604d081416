/*
 * JPA entity recording one filled-in form: the student's name, the fill timestamp, the answers
 * that point back to it and the Formulario it answers. The defaults of an empty name and the epoch
 * date keep the non-null timestamp column filled before a real date is set.
 */
package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Domain("questionario")
public class RespostaFormulario extends Entidade {
	private static final long serialVersionUID = -6349777887343085355L;

	//coluna no banco com o nome do aluno
	@Column(length=80)
	private String nomeDoAluno = "";
	
	//data em formato de timestamp no banco Precisa ser preenchida.
	@Column(nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataPreenchimento = new Date(0);
	
	//mappeado por respostaFormulario
	@OneToMany(mappedBy="respostaFormulario")
	private List<RespostaPergunta> respostaPergunta;
	
	//relacionamento um-para-um com formulário
	@OneToOne
	private Formulario formulario;
	
	public void setNomeDoAluno(String nomeDoAluno){
		this.nomeDoAluno = nomeDoAluno;
	}
	
	public String getNomeDoAluno(){
		return nomeDoAluno;
	}
	
	public void setDataPreenchimento(Date dataPreenchimento){
		this.dataPreenchimento = dataPreenchimento;
	}
	
	public Date getDataPreenchimento(){
		return dataPreenchimento;
	}
	
	/**
	 * Formats as day/month/year in the JVM's default time zone, with a new formatter on each call
	 * because SimpleDateFormat keeps mutable state; a null date makes format throw.
	 */
	public String getDataDePreenchimentoFormatada(){
		//SimpleDateFormat com a máscara definida
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		return sdf.format(dataPreenchimento);
	}
	
	/**
	 * This side is mappedBy, so the foreign key is written from
	 * RespostaPergunta.respostaFormulario and setting this list alone does not link the rows.
	 */
	public void setRespostaPergunta(List<RespostaPergunta> respostaPergunta){
		this.respostaPergunta = respostaPergunta;
	}
	
	public List<RespostaPergunta> getRespostaPergunta(){
		return respostaPergunta;
	}
	
	public void setFormulario(Formulario formulario){
		this.formulario = formulario;
	}
	
	public Formulario getFormulario(){
		return formulario;
	}
}
