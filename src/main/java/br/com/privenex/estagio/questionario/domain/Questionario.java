/*
 * JPA entity for a questionnaire: a required description of up to 50 characters and its questions,
 * linked through a questionario_id column on the question side. Beyond the accessors it builds
 * ordered views of the questions: grouped by category, the uncategorised ones alone, and a count
 * of the objective ones. Each view walks the perguntas list, so a null list makes them throw
 * NullPointerException.
 */
package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

@Entity
@Domain("questionario")
public class Questionario extends Entidade {
	private static final long serialVersionUID = -700454990451723519L;

	@Column(length = 50, nullable = false)
	private String descricao;

	@OneToMany
	@JoinColumn(name = "questionario_id")
	private List<Pergunta> perguntas;


	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public List<Pergunta> getPerguntas() {
		return this.perguntas;
	}

	public void setPerguntas(List<Pergunta> perguntas) {
		this.perguntas = perguntas;
	}


	/**
	 * Método para obter um MAP de Perguntas relacionadas com suas ctagorias
	 */
	public Map<Categoria, List<Pergunta>> getPerguntasPorCategoria() {
		// First pass is a stable insertion sort by the category's ordemNoQuestionario, and the >=
		// skips past equal entries so ties keep input order; for example, questions whose
		// categories have order 2, 1, 2 come out as the second, first, third.
		LinkedList<Pergunta> perguntaOrdenadaCategoria = new LinkedList<Pergunta>();

		for (int i = 0; i < this.perguntas.size(); i++) {
			int k = 0;
			Pergunta inPergunta = perguntas.get(i);

			while (k < perguntaOrdenadaCategoria.size() && inPergunta.getCategoria() != null && inPergunta
					.getCategoria().getOrdemNoQuestionario() >= perguntaOrdenadaCategoria.get(k).getCategoria()
							.getOrdemNoQuestionario()) {
				k += 1;
			}
			// Questions without a category are dropped here and appear only in
			// getPerguntasSemCategoria.
			if (inPergunta.getCategoria() != null) {
				perguntaOrdenadaCategoria.add(k, inPergunta);
			}
		}

		// LinkedHashMap keeps keys in first-seen order, which after the sort is ascending category
		// order.
		Map<Categoria, List<Pergunta>> mapaCategoriaPergunta = new LinkedHashMap<Categoria, List<Pergunta>>();

		for (Pergunta pergunta : perguntaOrdenadaCategoria) {
			if (mapaCategoriaPergunta.containsKey(pergunta.getCategoria())) {
				List<Pergunta> perguntas = mapaCategoriaPergunta.get(pergunta.getCategoria());

				int j = 0;

				// Inside a category, each question is inserted by ordemNaCategoria, and the strict
				// < places ties after the ones already there.
				while (j < perguntas.size()) {
					Pergunta exPergunta = perguntas.get(j);

					if (pergunta.getOrdemNaCategoria() < exPergunta.getOrdemNaCategoria())
						break;
					j += 1;
				}
				perguntas.add(j, pergunta);
				mapaCategoriaPergunta.put(pergunta.getCategoria(), perguntas);

			} else {
				List<Pergunta> perguntas = new ArrayList<Pergunta>();

				perguntas.add(pergunta);
				mapaCategoriaPergunta.put(pergunta.getCategoria(), perguntas);
			}

		}

		return mapaCategoriaPergunta;
	}

	/**
	 * Same ordered insertion as inside a category, applied only to questions whose category is
	 * null.
	 */
	public List<Pergunta> getPerguntasSemCategoria() {
		LinkedList<Pergunta> semCategoria = new LinkedList<Pergunta>();

		for (Pergunta pergunta : perguntas) {
			if (pergunta.getCategoria() == null) {
				int i = 0;

				while (i < semCategoria.size()) {
					Pergunta exPergunta = semCategoria.get(i);

					if (pergunta.getOrdemNaCategoria() < exPergunta.getOrdemNaCategoria())
						break;
					i += 1;
				}
				semCategoria.add(i, pergunta);
			}
		}

		return semCategoria;
	}

	public int getNumPerguntasObjetivas() {
		int count = 0;

		for (Pergunta pergunta : perguntas) {
			if (pergunta.isObjetiva()) {
				count += 1;
			}
		}
		return count;
	}

}
