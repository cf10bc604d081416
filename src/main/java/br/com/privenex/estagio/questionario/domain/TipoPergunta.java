package br.com.privenex.estagio.questionario.domain;

/**
 * ENUM para classificação de perguntas
 * OBJETIVA para perguntas com respostas divididas em opções pré-determinadas.
 * DISSERTATIVA para perguntas a serem respondidas num pequeno campo de texto
 *
 */
public enum TipoPergunta {
  /**
   * Adding or reordering constants changes their ordinal() values.
   */
  OBJETIVA, DISSERTATIVA
}
